/*
 * Plays moves by dispatching synthetic presses, drags and releases to a GamePanel, whose own
 * listeners handle them. Before each test every stack is emptied and six known cards are laid out,
 * so each drop has a known target and rule.
 */
package com.jalvorix.bakersdozen;

import static com.jalvorix.bakersdozen.GamePanelTest.assertAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

/**
 * Dragging a column's top card, through the mouse listeners that GamePanel registers. Columns
 * start at x 10 + 34 * column and y 70, fanned 32 apart; the first foundation is at (163, 10).
 */
public final class PlayMouseListenerTest {
	@Before
	public final void layOut() {
		for (CardStack stack : this.panel.foundations) {
			stack.cards.clear();
		}
		for (CardStack stack : this.panel.tableau) {
			stack.cards.clear();
		}
		// The king goes under the seven, so only the seven is column 0's top card.
		this.panel.tableau[0].push(this.kingOfHearts);
		this.panel.tableau[0].push(this.sevenOfClubs);
		this.panel.tableau[1].push(this.aceOfHearts);
		this.panel.tableau[2].push(this.twoOfHearts);
		this.panel.tableau[3].push(this.sixOfDiamonds);
		this.panel.tableau[4].push(this.twoOfSpades);
	}

	@Test
	public final void aDraggedCardLandsWhereItIsDropped() {
		// (50, 75) is on the ace at x 44 in column 1; (169, 15) is inside the first foundation.
		this.drag(50, 75, 169, 15);

		assertSame(this.aceOfHearts, this.panel.foundations[0].top());
		assertEquals(0, this.panel.tableau[1].cards.size());
		assertNull(this.panel.dragged);
	}

	@Test
	public final void foundationsBuildUpBySuitFromTheAce() {
		// The empty foundation refuses a two, which returns to column 2.
		this.drag(84, 75, 169, 15);
		assertSame(this.twoOfHearts, this.panel.tableau[2].top());

		this.drag(50, 75, 169, 15);
		this.drag(152, 75, 169, 15);
		assertSame(this.twoOfSpades, this.panel.tableau[4].top());
		this.drag(84, 75, 169, 15);

		assertSame(this.twoOfHearts, this.panel.foundations[0].top());
		assertEquals(2, this.panel.foundations[0].cards.size());
	}

	@Test
	public final void columnsTakeOneRankLowerWhateverTheSuit() {
		// (118, 75) takes the six from column 3; (16, 107) is on the seven, at y 70 + 32 = 102.
		this.drag(118, 75, 16, 107);
		assertSame(this.sixOfDiamonds, this.panel.tableau[0].top());
		assertAt(this.sixOfDiamonds, 10, 134);

		// A two on a six is refused, and (300, 400) is on no stack, so both cards return: x 78 =
		// 10 + 34 * 2 and 146 = 10 + 34 * 4.
		this.drag(84, 75, 16, 139);
		this.drag(152, 75, 300, 400);

		assertEquals(3, this.panel.tableau[0].cards.size());
		assertSame(this.twoOfHearts, this.panel.tableau[2].top());
		assertAt(this.twoOfHearts, 78, 70);
		assertSame(this.twoOfSpades, this.panel.tableau[4].top());
		assertAt(this.twoOfSpades, 146, 70);
	}

	@Test
	public final void onlyATopCardIsPickedUp() {
		// At y 75, below 102, column 0 shows only the king, which is not a top card.
		this.mouse(MouseEvent.MOUSE_PRESSED, 15, 75);
		assertNull(this.panel.dragged);
		this.mouse(MouseEvent.MOUSE_PRESSED, 300, 400);
		assertNull(this.panel.dragged);

		// A second button pressed while the ace is held neither loses it nor takes another card.
		this.mouse(MouseEvent.MOUSE_PRESSED, 50, 75);
		this.mouse(MouseEvent.MOUSE_PRESSED, 84, 75);
		this.mouse(MouseEvent.MOUSE_RELEASED, 84, 75);
		assertSame(this.aceOfHearts, this.panel.tableau[1].top());
		assertSame(this.twoOfHearts, this.panel.tableau[2].top());
	}

	private void drag(int fromX, int fromY, int toX, int toY) {
		this.mouse(MouseEvent.MOUSE_PRESSED, fromX, fromY);
		// One midway drag event, e.g. (109, 45) for (50, 75) to (169, 15), so the card moves in
		// two steps.
		this.mouse(MouseEvent.MOUSE_DRAGGED, (fromX + toX) / 2, (fromY + toY) / 2);
		this.mouse(MouseEvent.MOUSE_DRAGGED, toX, toY);
		this.mouse(MouseEvent.MOUSE_RELEASED, toX, toY);
	}

	private void mouse(int id, int x, int y) {
		// dispatchEvent runs the panel's listeners before returning, so each step ends before the
		// next is sent.
		this.panel.dispatchEvent(new MouseEvent(this.panel, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y,
				1, false, MouseEvent.BUTTON1));
	}

	private static Card card(int suit, int rank) {
		return new Card("", suit, rank, new BufferedImage(30, 50, BufferedImage.TYPE_INT_RGB));
	}

	// Fields

	private final GamePanel	panel = new GamePanel();

	private final Card	kingOfHearts = card(0, 12);
	private final Card	sevenOfClubs = card(3, 6);
	private final Card	aceOfHearts = card(0, 0);
	private final Card	twoOfHearts = card(0, 1);
	private final Card	sixOfDiamonds = card(1, 5);
	private final Card	twoOfSpades = card(2, 1);
}
