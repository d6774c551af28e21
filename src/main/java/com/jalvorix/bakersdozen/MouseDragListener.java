/*
 * Follows the mouse with the panel's held card, moving it by each step between drag events and
 * repainting.
 */
package com.jalvorix.bakersdozen;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Moves the card picked up by PlayMouseListener along with the mouse.
 */
final class MouseDragListener extends MouseMotionAdapter {
	MouseDragListener(GamePanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void mouseDragged(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();

		GamePanel panel = this.panel;
		if (panel.dragged != null) {
			panel.dragged.move(x - panel.dragStartX, y - panel.dragStartY);
			// Resetting the start point keeps each move relative: drags at x 50 then 60 move the
			// card 10.
			panel.dragStartX = x;
			panel.dragStartY = y;
			panel.repaint();
		}
	}

	private GamePanel	panel = null;
}
