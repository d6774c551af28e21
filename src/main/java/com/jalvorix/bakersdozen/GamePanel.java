package com.jalvorix.bakersdozen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Baker's Dozen game panel.
 *
 */

public final class GamePanel extends JPanel {
	public GamePanel() {
		super();

		int x, y;

		// Initialize all card stacks for initial positions
		x = firstFoundationX;
		y = 10;
		// Four foundations are centered in the top row, 34 pixels apart (card width 30 plus a gap
		// of 4).
		for ( int col = 0; col < 4; col++ ) {
			this.foundations[ col ] = new CardStack( x, y, 0 );
			x += Deck.cardWidth() + 4;
		}

		x = 10;
		y = tableauY;
		// Thirteen fanned tableau columns start at x 10, with the same 34 pixel spacing.
		for ( int col = 0; col < 13; col++ ) {
			this.tableau[ col ] = new CardStack( x, y, fanOffsetY );
			x += Deck.cardWidth() + 4;
		}

		// Deals once here, so the panel is never shown without cards.
		this.newGame();

		this.addMouseListener( new PlayMouseListener( this ) );
		this.addMouseMotionListener( new MouseDragListener( this ) );
	}

	@Override
	public final Dimension getPreferredSize() {
		return new Dimension( panelWidth, panelHeight );
	}

	/**
	 * Clears every stack, then deals all 52 cards round-robin, four to each column, with kings
	 * moved to the bottom of their column.
	 */
	private void deal() {
		for ( int i = 0; i < 4; i++ ) {
			foundations[ i ].cards.clear();
		}

		for ( int i = 0; i < 13; i++ ) {
			tableau[ i ].cards.clear();
		}

		for ( int hand = 0; hand < 4; hand++ ) {
			for ( int col = 0; col < 13; col++ ) {
				// Deal a card and push it onto current table column
				Card card = this.deck.deal();

				// Rank 12 is the king. It goes in at index 0, and every card above it moves down
				// one fan step, matching the positions push would give.
				if ( card.getRank() == 12 ) {
					// Move Kings to the front of tableau. Make believe they
					// were pushed onto the stack in the correct order.
					CardStack	dstStack = this.tableau[ col ];
					card.setPosition( dstStack.x, dstStack.y );
					dstStack.cards.add( 0, card );
					for ( int i = 1; i < dstStack.cards.size(); i++ ) {
						Card ncard = (Card)dstStack.cards.get( i );
						ncard.move( 0, dstStack.stepY );
					}
				} else {
					this.tableau[ col ].push( card );
				}
			}
		}

		this.repaint();
	}

	@Override
	public final void paintComponent( Graphics g ) {
		// Paint order matters: background, foundations or empty outlines, tableau, then the
		// dragged card last so it lies on top.
		g.setColor( Color.GREEN );
		g.fillRect( 0, 0, panelWidth, panelHeight );

		for ( int i = 0; i < 4; i++ ) {
			if ( foundations[ i ].cards.size() > 0 ) {
				foundations[ i ].draw( g );
			} else {
				Card.drawEmptySlot( g, foundations[ i ].x, foundations[ i ].y );
			}
		}
		for ( int i = 0; i < 13; i++ ) {
			this.tableau[ i ].draw( g );
		}
		if ( this.dragged != null ) {
			this.dragged.draw( g );
		}
	}

	/**
	 * The copy must be taken before deal, because dealing removes every card from the deck.
	 */
	public final void newGame() {
		// Initialize a new deck of cards
		this.deck = new Deck();

		// Keep track of initial deck
		this.initialDeck.copyFrom( this.deck );

		// Deal all cards out
		this.deal();
	}

	/**
	 * Refills the emptied deck from the saved order, so the same layout comes back.
	 */
	public final void replay() {
		// Rebuild initial deck
		this.deck.copyFrom( this.initialDeck);

		// Deal all cards out
		this.deal();
	}

	private static final int	cardWidth = Deck.cardWidth();

	private static final int	cardHeight = Deck.cardHeight();

	/**
	 * 13 columns of 30, 12 gaps of 4, and a margin of 10 on each side: 390 + 48 + 20 = 458.
	 */
	private static final int	panelWidth = (13 * cardWidth)
						+ ((13 - 1) * 4) + 10 + 10;

	/**
	 * 9 * 50 + 30 = 480 pixels tall.
	 */
	private static final int	panelHeight = (9 * cardHeight)
						+ 30;

	/**
	 * (458 / 2) - (120 + 12) / 2 = 229 - 66 = 163.
	 */
	private static final int	firstFoundationX = (panelWidth / 2) - ((4 * cardWidth) + (4 - 1) * 4)/2;

	/**
	 * Below the foundation row: 10 + 50 + 10 = 70.
	 */
	private static final int	tableauY = (cardHeight + 10) + 10;

	// Fan down 65% card height
	private static final int	fanOffsetY = (int)( cardHeight * 0.65 );

	private Deck	deck = null;

	private Deck	initialDeck = new Deck();

	CardStack[]	foundations = new CardStack[ 4 ];

	CardStack[]	tableau = new CardStack[ 13 ];

	/**
	 * Set only while a card is held. The card is out of its column during that time and is drawn
	 * separately.
	 */
	Card	dragged = null;

	int	dragStartX = 0;

	int	dragStartY = 0;

	/**
	 * The column the dragged card came from, used to return it when no drop is valid.
	 */
	int sourceColumn = 0;
}
