/*
 * Pairs a tile image with a collision flag that starts false.
 */
package tile;

import java.awt.image.BufferedImage;

public class Tile {
	
	public BufferedImage image;
	public boolean collision = false;

}
