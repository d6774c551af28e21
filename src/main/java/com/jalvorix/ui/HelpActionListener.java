package com.jalvorix.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener for help menu of a panel or frame.
 */

final class HelpActionListener implements ActionListener {
	/**
	 * Opens the user's guide of the given frame at the given help topic when fired.
	 */
	HelpActionListener(PromoFrame frame, String helpTopic) {
		this.owner = frame;
		this.helpId = helpTopic;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.showUsersGuide(this.helpId);
	}

	private PromoFrame	owner	= null;
	private final String helpId;
}
