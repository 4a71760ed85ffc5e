/*
 * Runs the map generator's main with no arguments, captures what it prints, and checks both that
 * output and the file it writes against one set of rules. Each map must be 10 rows of 20 integers,
 * with values 4 to 6 along the border. The left edge is open only at row 5, and the right edge
 * holds exactly one 7. A breadth-first search then proves the 7 is reachable from row 5, column 0
 * over values 0 to 2.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.List;

import org.junit.jupiter.api.Test;

class MapGeneratorTest {

	@Test
	void printsAndWritesAMazeWithAWayFromEntranceToExit() throws Exception {
		Path written = Path.of("sprite final backup/res/maps/map1.txt");
		// Deleting first means the later read can only pass on a file this run wrote.
		Files.deleteIfExists(written);
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			mapgenerator.main(new String[0]);
		} finally {
			// Restoring in finally keeps later tests printing to the real console even if main
			// throws.
			System.setOut(console);
		}
		checkMap(printed.toString().lines().toList());
		checkMap(Files.readAllLines(written));
	}

	private static void checkMap(List<String> lines) {
		assertEquals(10, lines.size());
		int[][] map = new int[10][];
		for (int r = 0; r < 10; r++) {
			// Trimming and then splitting on whitespace runs tolerates padding and repeated
			// spaces.
			String[] cells = lines.get(r).trim().split("\\s+");
			assertEquals(20, cells.length);
			map[r] = new int[20];
			for (int c = 0; c < 20; c++) map[r][c] = Integer.parseInt(cells[c]);
		}
		int exits = 0;
		for (int c = 0; c < 20; c++) {
			assertTrue(isWall(map[0][c]) && isWall(map[9][c]));
		}
		for (int r = 0; r < 10; r++) {
			assertTrue(r == 5 ? isPath(map[r][0]) : isWall(map[r][0]));
			if (map[r][19] == 7) exits++;
			else assertTrue(isWall(map[r][19]));
		}
		assertEquals(1, exits);
		boolean[][] seen = new boolean[10][20];
		ArrayDeque<int[]> queue = new ArrayDeque<>();
		queue.add(new int[]{5, 0});
		seen[5][0] = true;
		while (!queue.isEmpty()) {
			int[] at = queue.poll();
			for (int[] step : new int[][]{{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
				int r = at[0] + step[0], c = at[1] + step[1];
				if (r < 0 || r >= 10 || c < 0 || c >= 20 || seen[r][c]) continue;
				// This is checked before isPath because 7 lies outside 0 to 2, and returning here
				// is the success case.
				if (c == 19 && map[r][c] == 7) return;
				if (isPath(map[r][c])) {
					seen[r][c] = true;
					queue.add(new int[]{r, c});
				}
			}
		}
		// Reached only once the queue empties without touching the exit.
		throw new AssertionError("no way over path tiles from the entrance to the exit");
	}

	private static boolean isPath(int tile) {
		return tile >= 0 && tile <= 2;
	}

	private static boolean isWall(int tile) {
		return tile >= 4 && tile <= 6;
	}
}
