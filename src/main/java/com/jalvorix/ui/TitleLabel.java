package com.jalvorix.ui;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A title shown centred in a large bold font.
 */
public final class TitleLabel extends JLabel {
	public TitleLabel(String title) {
		super(title, SwingConstants.CENTER);
		this.setFont(new Font(Font.SERIF, Font.BOLD, 28));
	}
}
