/*
 * Single adapter that implements many callback interfaces and routes each one to a target object
 * given at construction. classId picks the behaviour only inside apply(); every other callback
 * casts target to the one type it expects. In apply(), id 4 sends a gzip-compressed JSON POST for
 * a transport backend and turns the outcome into an HttpResponse. Any other id clears
 * dropped-event rows and stamps the metrics upload time in the given database. The remaining
 * methods forward to the target, so a target of the wrong type for the callback used fails with a
 * ClassCastException.
 */
package app.callbacks;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telrario.paradise.MainActivity;
import com.telrario.paradise.fragments.CartFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function1;

/**
 * Instances hold only the final target and id, so one adapter serves whichever of these callbacks
 * matches its target's type.
 */
public final class CallbackAdapter
   implements ActivityResultCallback, OnSuccessListener, SwipeRefreshLayout.OnRefreshListener, com.zentero.mobile.connect.checkout.dialog.CardOptionFragment.Listener, retries.Retries.RetryFunction, synchronization.Guard.CriticalSection, persistence.EventStore.StoreFunction, Deferred.DeferredHandler, Continuation, checkoutform.FormView.StateListener {
   // Selects which wrapped callback apply() runs; target is the object it works on.
   public final int classId;
   public final Object target;

   public CallbackAdapter(Object target, int classId) {
      this.classId = classId;
      this.target = target;
   }

   @Override
   public Object apply(Object input) {
      try {
         // Only id 4 takes the network path; every other id falls through to default and expects
         // an event store target and a database input.
         switch(this.classId) {
         case 4:
            cct.TransportBackend backend = (cct.TransportBackend)this.target;
            cct.TransportBackend.HttpRequest request = (cct.TransportBackend.HttpRequest)input;
            logging.Logging.logDebug("Making request to: %s", request.url);
            HttpURLConnection connection = (HttpURLConnection)request.url.openConnection();
            // Connect timeout is fixed at 30 000 ms, while the read timeout is taken from
            // backend.readTimeout.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(backend.readTimeout);
            connection.setDoOutput(true);
            // Redirects are not followed here; 301, 302 and 307 are caught below and handed back
            // with the Location URL.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.5"));
            // The body is compressed before sending, so this header must match the
            // GZIPOutputStream wrapped below.
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = request.apiKey;
            // The API key header is sent only when the request carries one.
            if (apiKey != null) {
               connection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }

            try {
               OutputStream outputStream = connection.getOutputStream();

               try {
                  GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);

                  // If encoding throws, the gzip stream is still closed, and any close failure is
                  // attached as suppressed, so the encoding error is the one rethrown.
                  try {
                     backend.dataEncoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                  } catch (Throwable encodeError) {
                     try {
                        gzipStream.close();
                     } catch (Throwable closeError) {
                        encodeError.addSuppressed(closeError);
                     }

                     throw encodeError;
                  }

                  // On success the gzip stream is closed before the underlying output stream,
                  // which finishes the compressed body.
                  gzipStream.close();
               } catch (Throwable writeError) {
                  if (outputStream != null) {
                     try {
                        outputStream.close();
                     } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                     }
                  }

                  throw writeError;
               }

               if (outputStream != null) {
                  outputStream.close();
               }
            } catch (ConnectException e) {
               logging.Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
               return new cct.TransportBackend.HttpResponse(500, (URL)null, 0L);
            } catch (UnknownHostException e) {
               logging.Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
               return new cct.TransportBackend.HttpResponse(500, (URL)null, 0L);
            } catch (EncodingException e) {
               logging.Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
               return new cct.TransportBackend.HttpResponse(400, (URL)null, 0L);
            } catch (IOException e) {
               logging.Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
               return new cct.TransportBackend.HttpResponse(400, (URL)null, 0L);
            }

            int responseCode = connection.getResponseCode();
            logging.Logging.logDebug("Status Code: %d", responseCode);
            logging.Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
            logging.Logging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
            // The three redirect codes skip the body and return the Location header as the new
            // URL. Any other non-200 code returns just the status; for example, 404 gives
            // HttpResponse(404, null, 0).
            if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
               if (responseCode != 200) {
                  return new cct.TransportBackend.HttpResponse(responseCode, (URL)null, 0L);
               }

               InputStream inputStream = connection.getInputStream();

               cct.TransportBackend.HttpResponse response;
               // The labeled block lets a successful parse break out with response set, while
               // every failure path closes the stream and rethrows.
               readResponse: {
                  try {
                     // The body is unzipped only when the server reports gzip encoding; otherwise
                     // the raw stream is parsed.
                     if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                        inputStream = new GZIPInputStream(inputStream);
                     }

                     try {
                        // nextRequestWaitMillis is the only value kept from the reply body besides
                        // the status code.
                        long waitMillis = ((cctinternal.LogResponseValue)cctinternal.LogResponse.fromJson(new BufferedReader(new InputStreamReader(inputStream)))).nextRequestWaitMillis;
                        response = new cct.TransportBackend.HttpResponse(responseCode, (URL)null, waitMillis);
                     } catch (Throwable parseError) {
                        if (inputStream != null) {
                           try {
                              inputStream.close();
                           } catch (Throwable closeError) {
                              parseError.addSuppressed(closeError);
                           }
                        }

                        throw parseError;
                     }

                     if (inputStream != null) {
                        inputStream.close();
                     }
                     break readResponse;
                  } catch (Throwable readError) {
                     if (inputStream != null) {
                        try {
                           inputStream.close();
                        } catch (Throwable closeError) {
                           readError.addSuppressed(closeError);
                        }
                     }

                     throw readError;
                  }
               }

               return response;
            }

            String location = connection.getHeaderField("Location");
            return new cct.TransportBackend.HttpResponse(responseCode, new URL(location), 0L);
         default:
            // Default path: empties the dropped-event table, then records the store's wall-clock
            // time as the last metrics upload.
            persistence.EventStore store = (persistence.EventStore)this.target;
            SQLiteDatabase database = (SQLiteDatabase)input;
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            long now = store.wallClock.getTime();
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + now).execute();
            return null;
         }
      } catch (Throwable thrown) {
         // Checked exceptions, such as IOException from the network path, leave unchanged through
         // the helper, since apply() declares none.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void handle(Provider provider) {
      crashlytics.NativeComponentProxy proxy = (crashlytics.NativeComponentProxy)this.target;
      // Level 3 is Log.DEBUG, so the line is logged only when debug logging is enabled for this
      // tag.
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
         Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
      }

      // Stores the component once the deferred provider resolves, so later calls through the proxy
      // can reach it.
      proxy.availableComponent.set((crashlytics.NativeComponent)provider.get());
   }

   @Override
   public void onActivityResult(Object value) {
      MainActivity activity = (MainActivity)this.target;
      // A true result calls requestNotificationsThenRoute; false falls back to showSignInOptions.
      boolean granted = (Boolean)value;
      if (granted) {
         activity.requestNotificationsThenRoute();
      } else {
         activity.showSignInOptions();
      }

   }

   @Override
   public void onRefresh() {
      CartFragment fragment = (CartFragment)this.target;
      // Receipt method 2 reloads the cart with the fragment's location id; any other method
      // reloads with the fixed pair "1" and "0".
      if (fragment.receiptMethod == 2) {
         fragment.getViewModel().getCart("2", fragment.locationId);
      } else {
         fragment.getViewModel().getCart("1", "0");
      }

   }

   @Override
   public Object then(Task task) {
      TaskCompletionSource source = (TaskCompletionSource)this.target;
      // Copies the finished task's outcome into the source. The try variants do nothing if the
      // source is already complete, so an earlier outcome wins.
      if (task.isSuccessful()) {
         source.trySetResult(task.getResult());
      } else {
         Exception exception = task.getException();
         // A failed task must carry an exception; a null one throws NullPointerException here
         // instead of completing the source.
         Objects.requireNonNull(exception);
         source.trySetException(exception);
      }

      return null;
   }

   public final void setEnabledState(boolean enabled) {
      ((checkoutform.FormController)this.target).setEnabledState(enabled);
   }

   @Override
   public final Object provide() {
      // The result of the store operation passes straight back to the caller of provide().
      return ((persistence.StoreOperation)this.target).perform();
   }

   @Override
   public void onSuccess(Object value) {
      ((Function1)this.target).invoke(value);
   }

   // Rethrows checked exceptions from apply() without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
