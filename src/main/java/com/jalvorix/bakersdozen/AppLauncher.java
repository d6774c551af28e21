package com.jalvorix.bakersdozen;

/**
 * Launch the game application.
 */

final class AppLauncher implements Runnable {
	AppLauncher() {
		super();
	}

	@Override
	public final void run() {
		// Constructing the frame also lays it out and shows it, so nothing else is needed here.
		new BakersDozen();
	}

}
