package net.talvotro.hyperio.screens.singlepost;

import android.os.Bundle;
import android.support.v4.media.b_2;

import androidx.fragment.app.Fragment;

import functions.Producer;

import jvmsupport.BaseLambda;

/**
 * Supplies the fragment's arguments Bundle to the lazy navigation arguments.
 */
public final class ArgumentsGetter extends BaseLambda implements Producer {
	public final Fragment fragment;

  @Override
  public Object invoke() {
    Bundle arguments = this.fragment.mArguments;
    if (arguments != null) {
      return arguments;
    } else {
      // Fails rather than returning null, so argument parsing never gets a missing Bundle.
      throw new IllegalStateException(b_2.a("Fragment ").append(this.fragment).append(" has null arguments").toString());
    }
  }

  public ArgumentsGetter(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
