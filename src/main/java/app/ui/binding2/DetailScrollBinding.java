/*
 * Binds the detail_scroll layout, a ScrollView root holding 29 views: four barriers, three groups,
 * one guideline and 21 text views. inflateAndAttach inflates the layout and passes its root to
 * bind. bind looks each view up by id in a fixed order and builds the binding from them in that
 * same order. The first id that is not found stops the lookups, and bind throws a
 * NullPointerException naming it, so every public field of a returned binding holds a view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class DetailScrollBinding implements ViewBinding {

  /**
   * The root is kept private and read through getRoot, which returns it typed as ScrollView.
   */
  @NonNull private final ScrollView rootView;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the views it references; the four
   * barriers are bound like any other view so code can read or adjust them.
   */
  @NonNull public final Barrier firstBarrier;

  @NonNull public final Barrier secondBarrier;

  @NonNull public final Barrier thirdBarrier;

  @NonNull public final Barrier fourthBarrier;

  @NonNull public final TextView valueOneLabel;

  /**
   * Group is a ConstraintLayout helper; setting its visibility applies to every view it
   * references, so this field can show or hide a set of views at once.
   */
  @NonNull public final Group sectionGroup;

  @NonNull public final TextView labelTwo;

  @NonNull public final TextView labelThree;

  @NonNull public final TextView labelFour;

  /**
   * Guideline is an invisible ConstraintLayout helper used as a positioning line; it is bound so
   * its position can be read or changed from code.
   */
  @NonNull public final Guideline guideline;

  @NonNull public final TextView labelFive;

  @NonNull public final TextView labelSix;

  @NonNull public final TextView labelSeven;

  @NonNull public final TextView labelEight;

  @NonNull public final TextView labelNine;

  @NonNull public final TextView labelTen;

  @NonNull public final TextView labelEleven;

  @NonNull public final TextView labelTwelve;

  @NonNull public final TextView labelThirteen;

  @NonNull public final TextView labelFourteen;

  @NonNull public final TextView labelFifteen;

  /**
   * A second Group, working the same way as sectionGroup on whatever views it references.
   */
  @NonNull public final Group optionalGroup;

  @NonNull public final TextView labelSixteen;

  @NonNull public final TextView labelSeventeen;

  /**
   * A third Group, bound like the other two.
   */
  @NonNull public final Group secondaryGroup;

  @NonNull public final TextView labelEighteen;

  @NonNull public final TextView labelNineteen;

  @NonNull public final TextView labelTwenty;

  @NonNull public final TextView labelTwentyOne;

  /**
   * Arguments arrive in bind's lookup order and are stored unchanged; keep that order when
   * editing, since many neighbours share the TextView type and a swap would still compile.
   */
  private DetailScrollBinding(@NonNull ScrollView rootView, @NonNull Barrier firstBarrier,
      @NonNull Barrier secondBarrier, @NonNull Barrier thirdBarrier,
      @NonNull Barrier fourthBarrier, @NonNull TextView valueOneLabel, @NonNull Group sectionGroup,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull Guideline guideline, @NonNull TextView labelFive, @NonNull TextView labelSix,
      @NonNull TextView labelSeven, @NonNull TextView labelEight, @NonNull TextView labelNine,
      @NonNull TextView labelTen, @NonNull TextView labelEleven, @NonNull TextView labelTwelve,
      @NonNull TextView labelThirteen, @NonNull TextView labelFourteen,
      @NonNull TextView labelFifteen, @NonNull Group optionalGroup,
      @NonNull TextView labelSixteen, @NonNull TextView labelSeventeen,
      @NonNull Group secondaryGroup, @NonNull TextView labelEighteen,
      @NonNull TextView labelNineteen, @NonNull TextView labelTwenty,
      @NonNull TextView labelTwentyOne) {
    this.rootView = rootView;
    this.firstBarrier = firstBarrier;
    this.secondBarrier = secondBarrier;
    this.thirdBarrier = thirdBarrier;
    this.fourthBarrier = fourthBarrier;
    this.valueOneLabel = valueOneLabel;
    this.sectionGroup = sectionGroup;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.guideline = guideline;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.labelThirteen = labelThirteen;
    this.labelFourteen = labelFourteen;
    this.labelFifteen = labelFifteen;
    this.optionalGroup = optionalGroup;
    this.labelSixteen = labelSixteen;
    this.labelSeventeen = labelSeventeen;
    this.secondaryGroup = secondaryGroup;
    this.labelEighteen = labelEighteen;
    this.labelNineteen = labelNineteen;
    this.labelTwenty = labelTwenty;
    this.labelTwentyOne = labelTwentyOne;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView for the binding's whole life, since the field is final; this is
    // the view to hand to a container.
    return rootView;
  }

  @NonNull
  public static DetailScrollBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs; a true
    // attachToParent adds it to the parent afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScrollBinding bind(@NonNull View view) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides the error: if both label_five and label_nine were missing, only
      // label_five would be reported.
      id = R.id.first_barrier;
      // findViewById is generic and searches the whole subtree, root included; a view found under
      // this id but of another class fails with ClassCastException here, not with the missing-view
      // error.
      Barrier firstBarrier = view.findViewById(id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = R.id.second_barrier;
      Barrier secondBarrier = view.findViewById(id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = R.id.third_barrier;
      Barrier thirdBarrier = view.findViewById(id);
      if (thirdBarrier == null) {
        break missingId;
      }

      id = R.id.fourth_barrier;
      Barrier fourthBarrier = view.findViewById(id);
      if (fourthBarrier == null) {
        break missingId;
      }

      id = R.id.value_one_label;
      TextView valueOneLabel = view.findViewById(id);
      if (valueOneLabel == null) {
        break missingId;
      }

      id = R.id.section_group;
      Group sectionGroup = view.findViewById(id);
      if (sectionGroup == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = view.findViewById(id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = view.findViewById(id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = view.findViewById(id);
      if (labelFour == null) {
        break missingId;
      }

      // The guideline is looked up between label_four and label_five; its place in the order only
      // matters for which missing id is reported first.
      id = R.id.guideline;
      Guideline guideline = view.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = view.findViewById(id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_six;
      TextView labelSix = view.findViewById(id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_seven;
      TextView labelSeven = view.findViewById(id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.label_eight;
      TextView labelEight = view.findViewById(id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.label_nine;
      TextView labelNine = view.findViewById(id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.label_ten;
      TextView labelTen = view.findViewById(id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.label_eleven;
      TextView labelEleven = view.findViewById(id);
      if (labelEleven == null) {
        break missingId;
      }

      id = R.id.label_twelve;
      TextView labelTwelve = view.findViewById(id);
      if (labelTwelve == null) {
        break missingId;
      }

      id = R.id.label_thirteen;
      TextView labelThirteen = view.findViewById(id);
      if (labelThirteen == null) {
        break missingId;
      }

      id = R.id.label_fourteen;
      TextView labelFourteen = view.findViewById(id);
      if (labelFourteen == null) {
        break missingId;
      }

      id = R.id.label_fifteen;
      TextView labelFifteen = view.findViewById(id);
      if (labelFifteen == null) {
        break missingId;
      }

      // Groups are found by id like plain views; a group that is present but references no views
      // still passes this check.
      id = R.id.optional_group;
      Group optionalGroup = view.findViewById(id);
      if (optionalGroup == null) {
        break missingId;
      }

      id = R.id.label_sixteen;
      TextView labelSixteen = view.findViewById(id);
      if (labelSixteen == null) {
        break missingId;
      }

      id = R.id.label_seventeen;
      TextView labelSeventeen = view.findViewById(id);
      if (labelSeventeen == null) {
        break missingId;
      }

      id = R.id.secondary_group;
      Group secondaryGroup = view.findViewById(id);
      if (secondaryGroup == null) {
        break missingId;
      }

      id = R.id.label_eighteen;
      TextView labelEighteen = view.findViewById(id);
      if (labelEighteen == null) {
        break missingId;
      }

      id = R.id.label_nineteen;
      TextView labelNineteen = view.findViewById(id);
      if (labelNineteen == null) {
        break missingId;
      }

      id = R.id.label_twenty;
      TextView labelTwenty = view.findViewById(id);
      if (labelTwenty == null) {
        break missingId;
      }

      // Getting past this check means all 29 lookups succeeded.
      id = R.id.label_twenty_one;
      TextView labelTwentyOne = view.findViewById(id);
      if (labelTwentyOne == null) {
        break missingId;
      }

      // The root must itself be a ScrollView, or this cast throws ClassCastException.
      return new DetailScrollBinding((ScrollView) view, firstBarrier, secondBarrier, thirdBarrier,
          fourthBarrier, valueOneLabel, sectionGroup, labelTwo, labelThree, labelFour, guideline,
          labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven,
          labelTwelve, labelThirteen, labelFourteen, labelFifteen, optionalGroup, labelSixteen,
          labelSeventeen, secondaryGroup, labelEighteen, labelNineteen, labelTwenty,
          labelTwentyOne);
    }
    // getResourceName gives a package:id/name string, which is appended to the message of the
    // thrown exception.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
