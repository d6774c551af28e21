package com.jalvorix.bakersdozen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

/**
 * Picks up a column's top card on press and places it on release.
 */
final class PlayMouseListener extends MouseAdapter {
	PlayMouseListener(GamePanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		// Drag top card of a colum if matching
		int x = e.getX();
		int y = e.getY();

		GamePanel panel = this.panel;
		// A second button pressed during a drag leaves the held card to its release.
		if (panel.dragged != null) {
			return;
		}
		// Stops at the first column whose top card contains the point.
		for (int col = 0; (col < 13) && (panel.dragged == null); col++) {
			CardStack stack = panel.tableau[col];
			if (stack.cards.size() > 0) {

				Card card = panel.tableau[col].top();
				if (card.contains(x, y)) {
					panel.dragged = card;
					panel.dragStartX = x;
					panel.dragStartY = y;
					// Remove card from the column stack
					int lastCard = stack.cards.size() - 1;
					// The card leaves its column during the drag, so release must push it back
					// onto some stack.
					stack.cards.remove(lastCard);
					panel.sourceColumn = col;
				}
			}
		}
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		// If near foundation of same suit and suit card +1 then drop on foundation
		// If near a top card one rank higher, then drop on that column
		// If not, return to column of source
		int x = e.getX();
		int y = e.getY();

		GamePanel panel = this.panel;
		if (panel.dragged != null) {
			boolean placed = false;
			for (int slot = 0; (slot < 4) && !placed; slot++) {
				int sX = panel.foundations[slot].x;
				int sY = panel.foundations[slot].y;
				// Compares the dragged card's current position with the slot's top-left corner.
				if (panel.dragged.isNearPoint(sX, sY)) {
					CardStack fstack = panel.foundations[slot];
					// An empty foundation takes only an ace (rank 0).
					if (fstack.cards.size() == 0) {
						// For empty stack, card musty be an ace
						if (panel.dragged.getRank() == 0) {
							placed = true;
							panel.foundations[slot].push(
									panel.dragged);
							panel.dragged = null;
						}
					} else {
						// For not empty slots, only add in correct suite + 1
						Card tcard = panel.foundations[slot].top();

						// Foundations build up within one suit, from rank 0 to rank 12.
						if ((panel.dragged.getSuit() == tcard.getSuit())
								&& (panel.dragged.getRank() == (tcard.getRank() + 1))) {
							placed = true;
							panel.foundations[slot].push(
									panel.dragged);
							panel.dragged = null;
							boolean won = true;
							// The game is won only when all four foundations hold 13 cards.
							for (int s = 0; (s < 4) && won; s++) {
								CardStack sstack = panel.foundations[s];
								if (sstack.cards.size() != 13) {
									won = false;
								}
							}
							if (won) {
								int reply = JOptionPane.showConfirmDialog(
										panel,
										"You won! Do you want to play again?", "PLay again?",
										JOptionPane.YES_NO_OPTION);
								if (reply == JOptionPane.YES_OPTION) {
									panel.newGame();
								} else {
									// Declining to play again ends the program.
									System.exit( 0 );
								}
							}
						}
					}
				}
			}
			// Check for column addition
			for (int col = 0; (col < 13) && !placed; col++) {
				// Skipped once the card is placed on a foundation, because dragged is null by
				// then. Tableau drops ignore suit: the card must be one rank below the column's
				// top card.
				CardStack cstack = panel.tableau[col];
				// An empty column accepts no card.
				if (cstack.cards.size() > 0) {
					Card ccard = panel.tableau[col].top();
					if (panel.dragged.isNearCard(ccard)) {
						// Check for a rank one lower than the column's top card
						if (panel.dragged.getRank() == (ccard.getRank() - 1)) {
							// Drop on the column
							placed = true;
							panel.tableau[col].push(panel.dragged);
							panel.dragged = null;
						}
					}
				}
			}

			// Return to origin, if not placed
			if (!placed) {
				// push resets the card's position, so it snaps back onto the top of its own
				// column.
				panel.tableau[panel.sourceColumn].push(panel.dragged);
				panel.dragged = null;
			}

			panel.repaint();
		}
	}

	private GamePanel	panel = null;
}
