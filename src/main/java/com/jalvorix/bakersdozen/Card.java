/*
 * Models one card as a suit, a zero-based rank, its image and a top-left position in panel pixels.
 * Stacks set the position and deals shift it, and the hit tests compare points against that
 * position. Card width and height are shared statics taken from the last image constructed, so
 * slot outlines and hit boxes depend on cards having been made.
 */
package com.jalvorix.bakersdozen;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

/**
 * This class implements a single playing card for a solitare game.
 * 
 */
public final class Card {
	public Card(String rankName, int suit, int rank, Image img) {
		this.suit = suit;
		this.rank = rank;
		this.image = img;
		// Every card image cut by Deck has the same size, so overwriting these shared values on
		// each construction leaves them correct for all cards.
		Card.cardWidth = img.getWidth(null);
		Card.cardHeight = img.getHeight(null);
	}

	public final int getSuit() {
		return this.suit;
	}

	public final int getRank() {
		return this.rank;
	}

	public final void setPosition(int x, int y) {
		this.posX = x;
		this.posY = y;
	}

	public final void move(int deltaX, int deltaY) {
		this.posX += deltaX;
		this.posY += deltaY;
	}

	public final void draw(Graphics g) {
		g.drawImage(this.image, this.posX, this.posY, null);
	}

	public static void drawEmptySlot(Graphics g, int x, int y) {
		g.setColor(Color.BLACK);
		g.drawRoundRect(x, y, cardWidth, cardHeight, 8, 8);
	}

	public final boolean contains(int x, int y) {
		boolean contain = true;

		// Bounds are inclusive: a card at x 10 with width 30 contains x from 10 through 40.
		if ((x < this.posX) || (x > (this.posX + cardWidth))) {
			contain = false;
		}
		else if ((y < this.posY) || (y > (this.posY + cardHeight))) {
			contain = false;
		}

		return contain;
	}

	public final boolean isNearPoint(int x, int y) {
		boolean near = true;

		// The window is half a card wide on each side and a full card high above and below,
		// exclusive; with 30 by 50 cards at (100, 70), points with 85 < x < 115 and 20 < y < 120
		// count as near.
		int range = cardWidth / 2;
		int rangeY = cardHeight;
		if ((x <= (this.posX - range)) || (x >= (this.posX + range))) {
			near = false;
		}
		else {
			if ((y <= (this.posY - rangeY)) || (y >= (this.posY + rangeY))) {
				near = false;
			}
		}

		return near;
	}

	public final boolean isNearCard(Card card) {
		// Compares the two cards' top-left corners, not their overlap.
		return this.isNearPoint(card.posX, card.posY);
	}

	// Fields

	private int	suit=-1;
	private int	rank=0;
	private Image image = null;

	private static int	cardWidth = 0;
	private static int	cardHeight = 0;

	private int	posX = 0;
	private int	posY = 0;
}
