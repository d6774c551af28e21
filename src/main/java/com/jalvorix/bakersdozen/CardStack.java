/*
 * Holds an ordered list of cards whose last element is the top, placing each pushed card stepY
 * pixels below the one before it. Its fields are package-private and read or changed directly by
 * the panel and mouse code.
 */
package com.jalvorix.bakersdozen;

import java.awt.Graphics;
import java.util.ArrayList;

/**
 * This class implements a stack of cards.
 * 
 */
public final class CardStack {
	public CardStack( int x, int y, int stepY ) {
		 this.x = x;
		 this.y = y;
		 this.stepY = stepY;
	}

	public final void push( Card card ) {
		// The offset uses the count before adding: at y 70 with stepY 32, the third card lands at
		// 70 + 32 * 2 = 134.
		card.setPosition( this.x, this.y + (this.stepY * this.cards.size()) );
		this.cards.add( card );
	}

	public final void draw( Graphics g ) {
		if ( this.cards.size() <= 0 ) {
			return;
		}

		// With no fan offset all cards share one spot, so only the top one is visible.
		if ( this.stepY == 0 ) {
			// Just draw the top card
			int lastCard = this.cards.size() - 1;
			Card card = (Card)this.cards.get( lastCard );
			card.draw( g );
		} else {
			// Draw all cards
			for ( int i = 0; i < this.cards.size(); i++ ) {
				Card card = (Card)this.cards.get( i );
				card.draw( g );
			}
		}
	}

	public final Card top() {
		int lastCard = this.cards.size() - 1;
		// Throws on an empty stack, so callers check the size first.
		return (Card)this.cards.get( lastCard );
	}

	// Fields

	ArrayList	cards = new ArrayList();

	int	x = 0;
	int	y = 0;
	int stepY = 0;
}
