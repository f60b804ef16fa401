/*
 * Plain holder of references for the Environment constructor, which reads game, activity, context,
 * handler and res but not bundle or holder.
 */
package com.belberix.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.belberix.squibble.Game;

public class EnvironmentArgs
{
    public Activity activity;
    public Context context;
    public Handler handler;
    public Bundle bundle;
    public SurfaceHolder holder;
    public Game game;
    public Resources res;
}
