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
    public void onPostExecute() {
        // do nothing
    }

    @Override
    public void doInBackground() {
        SwitchBean switchBean = GameHallApi.loadSwitch();
        if (switchBean.getSwitchInfo() != null
                && "1".equals(switchBean.getSwitchInfo().getState())
                && switchBean.getSwitchInfo().getKey() != null
                && switchBean.getSwitchInfo().getValue() != null) {
            if ("0".equals(SharedPrefs.getSwitchState())) {
                SwitchHelper.applySwitch(switchBean.getSwitchInfo().getKey(), switchBean.getSwitchInfo().getValue());
            }

        } else if (switchBean.getSwitchInfo() != null
                && "0".equals(switchBean.getSwitchInfo().getState())) {
            SharedPrefs.setSwitchState("0");
        }
    }

}
