/*
 * Wraps the jiesuan_live_layout layout, rooted at a CardView, in a holder of typed, final view
 * references. The inflate overloads build the tree and pass the root to bind, and bind also works
 * on an existing root. Unlike the root-as-child pattern, constraintLayout here is a separate
 * descendant found by ID, alongside an image and two text views. The holder is created only after
 * all four lookups succeed; otherwise a NullPointerException names the missing view.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvefen.result.R;

import androidx.viewbinding.ViewBinding;

public final class JiesuanLiveLayoutBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Found by ID inside the card, so it is a different object from rootView.
   */
  public final ConstraintLayout constraintLayout;

  public final ImageView imgCoach;

  public final TextView textCoach;

  public final TextView textTitle;

  private JiesuanLiveLayoutBinding(CardView rootView, ConstraintLayout constraintLayout,
      ImageView imgCoach, TextView textCoach, TextView textTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imgCoach = imgCoach;
    this.textCoach = textCoach;
    this.textTitle = textTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static JiesuanLiveLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JiesuanLiveLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.jiesuan_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JiesuanLiveLayoutBinding bind(View rootView) {
    // Look up each required child; on a miss, report the missing resource name.
    int id;
    missingId: {
      // constraint_layout is the first lookup, so if it is missing, the error names it regardless
      // of the other three.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img_coach;
      ImageView imgCoach = rootView.findViewById(id);
      if (imgCoach == null) {
        break missingId;
      }

      id = R.id.text_coach;
      TextView textCoach = rootView.findViewById(id);
      if (textCoach == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // root type mismatch would surface as ClassCastException.
      return new JiesuanLiveLayoutBinding((CardView) rootView, constraintLayout, imgCoach,
          textCoach, textTitle);
    }
    // id still holds the ID of the lookup that returned null, for example text_coach if only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
