package com.jalvorix.bakersdozen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/**
 * Dealing a new game and replaying it.
 */
public final class GamePanelTest {
	@Test
	public final void newGameDealsFourCardsAColumnWithKingsBelow() {
		GamePanel panel = new GamePanel();
		List<String> first = layout(panel);
		panel.newGame();

		assertNotEquals(first, layout(panel));
		assertEquals(52, new HashSet<>(layout(panel)).size());
		for (CardStack foundation : panel.foundations) {
			assertEquals(0, foundation.cards.size());
		}
		for (int col = 0; col < 13; col++) {
			List<?> cards = panel.tableau[col].cards;
			assertEquals(4, cards.size());
			boolean belowKings = false;
			for (int i = 0; i < 4; i++) {
				Card card = (Card)cards.get(i);
				belowKings |= (card.getRank() != 12);
				assertTrue("king above another card", !belowKings || (card.getRank() != 12));
				assertAt(card, 10 + (34 * col), 70 + (32 * i));
			}
		}
	}

	@Test
	public final void replayDealsTheStartingLayoutAgain() {
		GamePanel panel = new GamePanel();
		List<String> start = layout(panel);
		Card moved = panel.tableau[0].top();
		panel.tableau[0].cards.remove(moved);
		panel.tableau[1].push(moved);

		panel.replay();

		assertEquals(start, layout(panel));
		assertAt(panel.tableau[1].top(), 44, 166);
	}

	/**
	 * Each card as suit and rank, column by column from the bottom card up.
	 */
	private static List<String> layout(GamePanel panel) {
		List<String> layout = new ArrayList<>();
		for (CardStack stack : panel.tableau) {
			for (Object card : stack.cards) {
				layout.add(((Card)card).getSuit() + "/" + ((Card)card).getRank());
			}
		}
		return layout;
	}

	/**
	 * The card's top-left corner is at (x, y): it holds that point and neither point just before.
	 */
	static void assertAt(Card card, int x, int y) {
		assertTrue(card.contains(x, y) && !card.contains(x - 1, y) && !card.contains(x, y - 1));
	}
}
