/*
 * Redeals the board from its saved starting deck when Replay fires, so the same layout comes back.
 */
package com.jalvorix.bakersdozen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class listener for the replay button.
 */

final class ReplayListener implements ActionListener {
	ReplayListener(BakersDozen frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.frame.board.replay();
	}

	private BakersDozen	frame	= null;
}
