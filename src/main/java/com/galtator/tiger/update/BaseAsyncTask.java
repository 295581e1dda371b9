package com.galtator.tiger.update;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

public abstract class BaseAsyncTask extends AsyncTask<Object, Integer, Integer>
{
  protected Context context;
  protected Handler handler;

  public BaseAsyncTask(Handler paramHandler, Context paramContext)
  {
    this.context = paramContext;
    this.handler = paramHandler;
  }

  protected abstract Integer runTask(Object... paramArrayOfObject);

  @Override
  protected Integer doInBackground(Object... paramArrayOfObject)
  {
    return runTask(paramArrayOfObject);
  }
}
