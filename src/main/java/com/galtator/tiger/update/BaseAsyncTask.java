/*
 * Base for background tasks that keep a Context and Handler for subclasses and run the subclass's
 * runTask on AsyncTask's worker thread, returning its Integer result.
 */
package com.galtator.tiger.update;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

public abstract class BaseAsyncTask extends AsyncTask<Object, Integer, Integer>
{
  protected Context context;
  protected Handler handler;

  public BaseAsyncTask(Handler handler, Context context)
  {
    this.context = context;
    this.handler = handler;
  }

  protected abstract Integer runTask(Object... params);

  @Override
  protected Integer doInBackground(Object... params)
  {
    return runTask(params);
  }
}
