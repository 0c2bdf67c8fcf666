/*
 * Runnable that keeps a reference to its LastPlayClickListener; its run method performs no work.
 */
package com.alreren.gamehall.main.homepage;

class EmptyRunnable implements Runnable {

  final LastPlayClickListener clickListener;

  EmptyRunnable(LastPlayClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void run() {

  }
}
