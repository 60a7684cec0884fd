/*
 * Supplies a fragment's argument Bundle as a zero-argument Kotlin function, so that NavArgsLazy in
 * SinglePostFragment can read the arguments only when they are first needed.
 */
package net.talvotro.hyperio.screens.singlepost;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsGetter extends Lambda implements Function0 {
	public final Fragment fragment;

  @Override
  public Object invoke() {
    Bundle arguments = this.fragment.getArguments();
    // Fails fast, naming the fragment in the message, when no arguments were set.
    if (arguments != null) {
      return arguments;
    } else {
      throw new IllegalStateException(new StringBuilder("Fragment ").append(this.fragment).append(" has null arguments").toString());
    }
  }

  public ArgumentsGetter(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
