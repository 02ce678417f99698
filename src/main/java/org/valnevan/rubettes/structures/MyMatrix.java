/*
 * Wraps an int[][] grid, storing and returning the same array reference.
 */
package org.valnevan.rubettes.structures;

public class MyMatrix{
	
	private int[][] data;
	
	public MyMatrix(int[][] data){
		this.data=data;
	}
	
	public int[][] getData(){
		return data;
	}
}
