/*
 * Starts a fresh shuffled deal on the frame's board when New Game fires; the frame is held only to
 * reach that board.
 */
package com.jalvorix.bakersdozen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class listener for the new game button.
 */

final class NewGameListener implements ActionListener {
	NewGameListener(BakersDozen frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.frame.board.newGame();
	}

	private BakersDozen	frame	= null;
}
