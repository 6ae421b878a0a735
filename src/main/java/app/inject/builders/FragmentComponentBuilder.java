/*
 * Builds a FragmentComponent after a Fragment instance is bound through bindFragment.
 */
package app.inject.builders;

import components.FragmentComponent;

import androidx.fragment.app.Fragment;

import dagger.BindsInstance;

public interface FragmentComponentBuilder {

  FragmentComponent build();

  FragmentComponentBuilder bindFragment(@BindsInstance Fragment fragment);
}
