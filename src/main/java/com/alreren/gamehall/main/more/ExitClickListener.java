/*
 * Closes the fragment's host activity when the bound view is clicked, by calling finish on
 * getActivity().
 */
package com.alreren.gamehall.main.more;

import android.view.View;

class ExitClickListener implements View.OnClickListener
{

    final MoreFragment fragment;

    ExitClickListener(MoreFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick( View v )
    {
        fragment.getActivity().finish();
    }

}
