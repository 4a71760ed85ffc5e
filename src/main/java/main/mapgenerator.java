/*
 * Builds a random 10-by-20 tile map and writes it out as space-separated numbers. The grid is
 * first filled with codes: 0 unset, 1 path, 2 wall. A random walk from the middle of the left edge
 * carves a one-cell-wide path toward the right edge. Random wall and path streaks then fill unset
 * cells, and the last column is closed off. Each code is then mapped to a random tile number,
 * printed to the console and written to a file.
 */
package main;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Random;
import java.util.Stack;

public class mapgenerator {

	public static void main(String[] args) {
		
		int columns = 20;
		int rows = 10;
		int locationX = 0;
		int locationY = 0;
		int[] position = new int[2];
		int count = 0;
		Stack<int[]> path = new Stack<>();
		int nextTo1 = 0;
		int nextTo2 = 0;
		// A draw equal to the previous draw does nothing, so the walk never moves the same way on
		// two draws in a row.
		int previousMove = 2;
		
		int maze[][] = new int[rows][columns];
		Random rand = new Random();
		
		for(int a = 0; a < rows; a++) {
			maze[a][0] = 2;
		}
		
		for(int a = 0; a < columns; a++) {
			maze[0][a] = 2;
			maze[rows-1][a] = 2;
		}
		
		// With 10 rows the start is row 5, so cells (5,0) and (5,1) open the path.
		int start = (rows/2);
		maze[start][0] = 1;
		maze[start][1] = 1;
		locationY = start;
		locationX = 0;
		maze[locationY][locationX] = 1;
		locationX = 1;
		position[0] = locationY;
		position[1] = locationX;
		
		
		// Stops once the walk reaches the last column, or after 1000 rejected moves.
		while(locationX != columns-1 && count < 1000) {
			position[0] = locationY;
			position[1] = locationX;
			// 0 moves down, 1 up and 2 right; there is no leftward move.
			int randomMove = rand.nextInt(3);
			
			if(randomMove != previousMove) {
				
				if(randomMove == 1) {
					locationY -= 1;
					// nextTo1 and nextTo2 are the two cells beside the new cell, across the
					// direction of travel; rejecting a move when either is path keeps the corridor
					// one cell wide.
					nextTo1 = maze[locationY][locationX - 1];
					nextTo2 = maze[locationY][locationX + 1];
				}
				
				else if(randomMove == 2) {
					locationX += 1;
					nextTo1 = maze[locationY-1][locationX];
					nextTo2 = maze[locationY+1][locationX];
				}
				
				else {
					locationY += 1;
					nextTo1 = maze[locationY][locationX - 1];
					nextTo2 = maze[locationY][locationX + 1];
				}
			}
			
			if (randomMove != previousMove) {

				if (locationY < rows && locationY >= 0 && locationX < columns && locationX >= 0 &&
						maze[locationY][locationX] != 1 && maze[locationY][locationX] != 2 && nextTo1 != 1 && nextTo2 != 1 ) {


					maze[locationY][locationX] = 1;
					path.push(new int[]{locationY, locationX});

				} else {

					// A rejected move goes back to the cell saved in position.
					locationX = position[1];
					locationY = position[0];
					count++;
				}
			}
			
			previousMove = randomMove;
			
		}
		
		for(int c = 0; c < 1000; c++) {
			// Each streak starts in rows 1..rows-2 and columns 1..columns-2 and steps down or
			// right forkLength+1 times, which is 2 to 16 cells. It only changes cells that are
			// still 0, so the carved path survives, and the bounds check skips the last column.
			int forkRow = rand.nextInt(rows-2) + 1;
			int forkColumn = rand.nextInt(columns-2) + 1;
			int forkLength = 1 + rand.nextInt(15);
			for(int j = 0; j <= forkLength; j++) {


				if (forkRow < rows && forkRow >= 0 && forkColumn < columns-1 && forkColumn >= 0) {

					if(maze[forkRow][forkColumn] == 0) maze[forkRow][forkColumn] = 2;
				}
				int direction = rand.nextInt(2);
				if(direction == 1) {
					forkRow++;
				}
				else forkColumn++;
			}
			// The second streak carves path cells instead of walls.
			forkRow = rand.nextInt(rows-2) + 1;
			forkColumn = rand.nextInt(columns-2) + 1;
			forkLength = 1 + rand.nextInt(15);
			for(int k = 0; k <= forkLength; k++) {

				if (forkRow < rows && forkRow >= 0 && forkColumn < columns-1 && forkColumn >= 0) {

					if(maze[forkRow][forkColumn] == 0) maze[forkRow][forkColumn] = 1;
				}
				int direction = rand.nextInt(2);
				if(direction == 1) {
					forkRow++;
				}
				else forkColumn++;
			}
		}
		
		// In the last column, unset cells become walls and path cells become 4.
		for(int row = 0; row < rows; row++) {
			
			if(maze[row][columns-1] == 0) {
				
				maze[row][columns - 1] = 2;
			}
			else if(maze[row][columns-1] == 1) {
				maze[row][columns - 1] = 4;
			}
		}
		
		
		for(int row = 0; row < rows; row++) {
			for(int column = 0; column < columns; column++) {
				// Path becomes 0-2, wall becomes 4-6, and anything else, 0 or 4, prints as 7.
				if(maze[row][column] == 1)
				System.out.print(rand.nextInt(3) + " ");
				else if(maze[row][column] == 2)
				System.out.print((rand.nextInt(3) + 4) + " ");
				else
					System.out.print("7" + " ");
			}
			System.out.println(" ");
		}


		try {
			try (BufferedWriter writer = new BufferedWriter(new FileWriter("sprite final backup/res/maps/map1.txt"))) {

				for(int row = 0; row < rows; row++) {
					for(int column = 0; column < columns; column++) {
						// Unlike the console output, cells still 0 are written as 0-2, the same as
						// path.
						if(maze[row][column] == 1 || maze[row][column] == 0)
							writer.write(rand.nextInt(3) + " ");
						else if(maze[row][column] == 2)
							writer.write((rand.nextInt(3) + 4) + " ");
						else
							writer.write("7" + " ");
					}
					writer.newLine();
				}
			}
		} catch (IOException e) {
			// On failure the stack trace is printed and the file may be incomplete.
			e.printStackTrace();
		}
		
	}

}
