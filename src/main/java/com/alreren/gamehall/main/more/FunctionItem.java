package com.alreren.gamehall.main.more;

import java.io.Serializable;

public class FunctionItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private int resId;
    private String function_name;

    public FunctionItem(int id, String functionName) {
        resId = id;
        function_name = functionName;
    }

    /**
     * @param id drawable resource of the item icon
     */
    public void setResId(int id) {
        resId = id;
    }

    /**
     * @param function_name text shown for the item
     */
    public void setFunctionName(String function_name) {
        this.function_name = function_name;
    }

    /**
     * @return drawable resource of the item icon
     */
    public int getResId() {
        return resId;
    }

    /**
     * @return text shown for the item
     */
    public String getFunctionName() {
        return function_name;
    }

}
