/*
 * When the game window starts closing, builds a promotional frame from a game title, a short
 * label, a book title, a cover image resource and a web address, then sizes and shows it.
 */
package com.jalvorix.bakersdozen;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import com.jalvorix.ui.PromoFrame;

/**
 * Window adapter that shows the promo when the game window is closing.
 */
final class WindowCloseListener extends WindowAdapter {
	WindowCloseListener(BakersDozen game) {
		super();
		this.frame = game;
	}

	@Override
	public final void windowClosing(WindowEvent e) {
		PromoFrame promoD = new PromoFrame("Baker's Dozen Solitaire", "ten",
				"More Do-It-Yourself Java Games: An Introduction to Java Graphics and Event-Driven Programming",
				"/more-DIYJ-cover-shadow-small.jpg",
				"http://www.amazon.com/dp/B00N325E2Q");
		// pack sizes the promo frame to its contents so it needs no fixed size before it is shown.
		promoD.pack();
		promoD.setVisible(true);
	}

	private BakersDozen frame = null;
}
