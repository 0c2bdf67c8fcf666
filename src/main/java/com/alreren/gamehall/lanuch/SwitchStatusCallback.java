/*
 * Fetches the switch setting and reconciles it with the stored state; onFinished does nothing. A
 * setting with state "1" and both images applies those images, but only while the stored state is
 * "0". A setting with state "0" stores "0". Any other state, or a missing image, changes nothing.
 */
package com.alreren.gamehall.lanuch;

import com.alreren.gamehall.common.BaseCallback;
import com.alreren.gamehall.entity.SwitchBean;
import com.alreren.gamehall.http.GameHallApi;
import com.alreren.gamehall.util.SharedPrefs;
import com.alreren.gamehall.util.SwitchHelper;

class SwitchStatusCallback extends BaseCallback {
    final SwitchCheckRunnable parent;

    SwitchStatusCallback(SwitchCheckRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        // do nothing
    }

    @Override
    public void doInBackground() {
        // The bean returned by loadSwitch is dereferenced without a check, so it must not be null;
        // only its item is tested for null.
        SwitchBean switchBean = GameHallApi.loadSwitch();
        if (switchBean.getItem() != null
                && "1".equals(switchBean.getItem().getState())
                && switchBean.getItem().getImage1() != null
                && switchBean.getItem().getImage2() != null) {
            if ("0".equals(SharedPrefs.getSwitchState())) {
                SwitchHelper.applySwitch(switchBean.getItem().getImage1(), switchBean.getItem().getImage2());
            }

        } else if (switchBean.getItem() != null
                && "0".equals(switchBean.getItem().getState())) {
            SharedPrefs.setSwitchState("0");
        }
    }

}
