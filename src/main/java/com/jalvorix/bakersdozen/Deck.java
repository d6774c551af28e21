/*
 * Cuts 52 card images from the /cards.png sheet, laid out with rank by column and suit by row, and
 * inserts each new card at a random index so the list comes out shuffled as it is built. deal
 * takes cards from the front, and copyFrom replaces this deck's list with another deck's card
 * references, so both decks share the same Card objects.
 */
package com.jalvorix.bakersdozen;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

/**
 * This class implements a Baker's Dozen set of cards arranged in a deck.
 * 
 */
public final class Deck {
	public Deck() {
		InputStream cardsStream = this.getClass().getResourceAsStream(
				"/cards.png");
		Random rand = new Random();

		try (cardsStream) {
			BufferedImage cardsImg = ImageIO.read(cardsStream);
			for (int suit = 0; suit < Deck.suitSymbols.length; suit++) {
				for (int rank = 0; rank < Deck.rankNames.length; rank++) {
					// position card somewhere randomly in the deck
					int pos = 0;
					if (this.cards.size() > 0) {
						// nextInt(size + 1) yields 0 through size, so with 5 cards already placed
						// the new card may go anywhere from the front to the end.
						pos = rand.nextInt(this.cards.size() + 1);
					}

					// Sheet coordinates come from rank and suit; a jack (index 10) of the third
					// suit (index 2) is cut at x 300, y 100, 30 by 50 pixels.
					BufferedImage	cardImg = cardsImg.getSubimage(rank * Deck.cardWidth(),
							suit * Deck.cardHeight(), Deck.cardWidth(), Deck.cardHeight());
					Card card = new Card(Deck.rankNames[rank], suit,
							Deck.rankValues[rank],
							cardImg);
					this.cards.add(pos, card);
				}
			}
		}
		catch (IOException e) {
			// The deck keeps whatever cards were added before the failure.
			JOptionPane.showMessageDialog(null,
					"Could not open image file /cards.png");
		}
	}

	static public int cardWidth() {
		return 30;
	}

	static public int cardHeight() {
		return 50;
	}

	public final Card deal() {
		// Removes from the front; an empty deck throws, and the panel deals exactly 52 times.
		return (Card)this.cards.remove(0);
	}

	public final void copyFrom(Deck deck) {
		// Only references are copied, so positions set while dealing one deck's cards show on the
		// other's as well.
		this.cards.clear();
		for (int i = 0; i < deck.cards.size(); i += 1) {
			this.cards.add(deck.cards.get(i));
		}
	}

	// Fields

	static final private String[] rankNames = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
	static final private String[] suitSymbols = {"♥", "♦", "♠", "♣"};
	/**
	 * Zero-based, so an ace is 0 and a king is 12, which the play rules compare against.
	 */
	static final private int[] rankValues = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
	private ArrayList	cards = new ArrayList();
}
