/*
 * Runs one small task per instance, chosen by the integer kind in a switch, so that many posted
 * callbacks can share a single Runnable type. Each case casts target and argument to the types it
 * expects and does one step, such as completing a future or result, forwarding a message over a
 * platform channel, cancelling work, updating provider or session state, or starting a background
 * Dart worker. Any kind without its own case falls to the default, which builds live work info for
 * a tag. Only the default case fills the local existing; case 14 can read it but sees null.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.StrictMode;

import androidx.lifecycle.MediatorLiveData;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.valsaza.webrtc.audio.AudioSwitchManager;
import com.valsaza.webrtc.utils.AnyThreadResult;
import com.valsaza.webrtc.utils.AnyThreadSink;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import dev.fluttercommunity.workmanager.BackgroundWorker;
import dev.fluttercommunity.workmanager.WorkerTimeout;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.flutter.view.FlutterCallbackInformation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/** Runs one of several small tasks, chosen by {@code kind}, on {@code target} with {@code argument}. */
public final class DispatchRunnable implements Runnable {
  /**
   * Selects the case that run() takes; target and argument must have the types that case casts to,
   * or run() throws ClassCastException.
   */
  public final int kind;
  /**
   * Object the selected case acts on, such as a job service, session, registry or work manager,
   * depending on kind.
   */
  public final Object target;
  public final Object argument;

  public DispatchRunnable(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    // Set only by the default case when its source is already registered; in case 14 it is still
    // null when used as a fallback key.
    Object existing = null;
    switch (kind) {
      case 26: {
        // Passing false tells the job scheduler not to reschedule this job.
        JobService jobService = (JobInfoSchedulerService) target;
        JobParameters jobParameters = (JobParameters) argument;
        jobService.jobFinished(jobParameters, false);
        return;
      }

      case 3: {
        Callable<Object> callable = (Callable) target;
        // The callable runs on whatever thread runs this task, and its return value completes the
        // future.
        futures.ResolvableFuture future = ((tasks.CallableTask) argument).future;
        // Any Exception from the callable completes the future exceptionally instead of
        // propagating; Errors are not caught here.
        try {
          future.set(callable.call());
        } catch (Exception e) {
          future.setException(e);
        }
        return;
      }

      case 21: {
        webview.ScriptChannel channel = (webview.ScriptChannel) target;
        String message = (String) argument;
        webview.ScriptChannelApi channelApi = channel.api;
        workmodel.SimpleCallback callback = new workmodel.SimpleCallback(14);
        // Fails with NullPointerException on a null message before any lookup or send.
        message.getClass();
        support.ApiRegistrar registrar = channelApi.registrar;
        registrar.getClass();
        // If the channel is not in the instance manager, the callback gets a missing-instance
        // error and nothing is sent.
        if (!registrar.instanceManager.contains(channel)) {
          callback.apply(new webview.ApiError("missing-instance-error", "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.", ""));
        } else {
          channels.MessageTransport messenger = registrar.messenger;
          channels.ChannelCodec codec = registrar.codec();
          // Sends the channel and the message together as a two-element list, and the reply
          // handler passes the outcome to the callback.
          new bridge.ChannelCall(messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, 10).send(lists.ListFactory.of(channel, message), new webview.ReplyHandler(25, callback));
        }
        return;
      }

      case 19:
        ((support.IntentHandler) target).handle((Intent) argument);
        return;

      case 23:
        ((channels.ReplyResult) target).success((LinkedHashMap) argument);
        return;

      case 24: {
        events.EventSource eventSource = (events.EventSource) target;
        events.EventMessage event = (events.EventMessage) argument;
        sinks.EventSink sink = eventSource.sink;
        // Events that arrive while no sink is attached are dropped.
        if (sink != null) {
          sink.send(event.payload);
        }
        return;
      }

      case 8:
        AnyThreadSink.send((AnyThreadSink) target, argument);
        return;

      case 0: {
        DeferredProvider provider = (DeferredProvider) target;
        inject.ValueProvider delegate = (inject.ValueProvider) argument;
        // A provider takes exactly one delegate; a second call finds delegate no longer UNSET and
        // throws.
        if (provider.delegate == DeferredProvider.UNSET) {
          ComponentCallback pending;
          // The pending callback is read and cleared and the delegate set under the provider's
          // lock, so these happen together; the callback itself runs after the lock is released.
          synchronized (provider) {
            pending = provider.pendingCallback;
            provider.pendingCallback = null;
            provider.delegate = delegate;
          }
          // The pending callback gets the delegate; this throws NullPointerException if no
          // callback was pending when the delegate arrived.
          pending.apply(delegate);
        } else {
          throw new IllegalStateException("provide() can be called only once.");
        }
        return;
      }

      case 5: {
        WorkDatabase workDatabase = (WorkDatabase) target;
        workcore.WorkManagerCore workManager = (workcore.WorkManagerCore) argument;
        // Cancels every work id the query returns before recording the time, so the stored time
        // comes after the cancellations.
        for (String workId : (List<String>) dbquery.QueryRunner.run(workDatabase.workSpecDao().database, true, false, new workmodel.SimpleCallback(4))) {
          workutils.WorkCanceller.cancel(workId, workManager);
        }
        workManager.configuration.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // The cancel-all time is stored in milliseconds under a fixed preference key.
        workmodel.PreferenceEntry preference = new workmodel.PreferenceEntry("last_cancel_all_time_ms", currentTimeMillis);
        workDatabase.preferenceDao().insertPreference(preference);
        return;
      }

      case 17: {
        listing.ListRequest request = (listing.ListRequest) target;
        ArrayList list = (ArrayList) argument;
        request.result.success(list);
        return;
      }

      case 15: {
        String appName = (String) target;
        async.ResultSource resultSource = (async.ResultSource) argument;
        values.NoValue done = values.NoValue.INSTANCE;
        // An IllegalStateException from looking up or disposing the named app still completes the
        // source with the no-value result; any other exception completes it with that error.
        try {
          apps.NamedApp.byName(appName).dispose();
          resultSource.setResult(done);
        } catch (IllegalStateException ignored) {
          resultSource.setResult(done);
        } catch (Exception e) {
          resultSource.setError(e);
        }
        return;
      }

      case 13: {
        sessions.Session session = (sessions.Session) target;
        sessions.SessionState state = (sessions.SessionState) argument;
        session.getClass();
        // The new state's onApply runs before the state is installed, and onStateChanged runs
        // after, so change handlers see the new state.
        state.onApply.run();
        session.state = state;
        session.onStateChanged.run();
        return;
      }

      case 10:
        ((filesave.SaveCallback) target).onSaved(((Uri) argument).getPath());
        return;

      case 11:
        ((filesave.SaveCallback) target).onError("Error while saving file", ((IOException) argument).getMessage());
        return;

      case 12: {
        methods.MethodResult result = ((results.ResultHolder) target).result;
        // Only OutOfMemoryError becomes an error reply; other throwables propagate to the caller.
        try {
          result.success(argument);
        } catch (OutOfMemoryError error) {
          result.error("out_of_memory", "Selected files are too large to load into memory.", null);
        }
        return;
      }

      case 22:
        ((fonts.FontCallback) target).onLoaded((Typeface) argument);
        return;

      case 14: {
        SessionRegistry registry = (SessionRegistry) target;
        sessions.Session session = (sessions.Session) argument;
        // All changes happen under the registry's lock, and the snapshot holds the sessions that
        // were active before this session was added.
        synchronized (registry) {
          HashSet snapshot = new HashSet<>(registry.activeSessions);
          registry.pendingSessions.remove(session);
          registry.activeSessions.add(session);
          sessions.SessionState state = session.state;
          engine.EngineReference reference;
          // Sessions whose source is not retained lose their keyed entry.
          if (state == null || (reference = state.engineRef) == null || !reference.source.isRetained()) {
            sessions.SessionState current = session.state;
            // The keyed entry is removed only when the state has a non-null key.
            if ((current != null ? current.key() : null) != null) {
              HashMap sessionsByKey = registry.sessionsByKey;
              sessions.SessionState latest = session.state;
              sessionsByKey.remove(latest != null ? latest.key() : existing);
            }
          }
          // Refreshes this session, then each session from the snapshot; if the session was
          // already active it is refreshed twice.
          registry.refresh(session);
          for (sessions.Session other : (HashSet<sessions.Session>) snapshot) {
            registry.refresh(other);
          }
        }
        return;
      }

      case 1: {
        LazyCollection lazyCollection = (LazyCollection) target;
        inject.ValueProvider provider = (inject.ValueProvider) argument;
        synchronized (lazyCollection) {
          // Until values exist, providers queue in pendingProviders; once values exist, each
          // provider is resolved at once and its value appended, with the check and the add kept
          // together under the lock.
          if (lazyCollection.values == null) {
            lazyCollection.pendingProviders.add(provider);
          } else {
            lazyCollection.values.add(provider.get());
          }
        }
        return;
      }

      case 27: {
        support.WorkRunner runner = (support.WorkRunner) target;
        workcore.WorkToken token = (workcore.WorkToken) argument;
        runner.target.dispatch(token, 3);
        return;
      }

      case 16: {
        Intent intent = (Intent) target;
        CountDownLatch countDownLatch = (CountDownLatch) argument;
        // Runs the Dart background handler for this intent, handing the latch on with it.
        FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor.executeDartCallbackInBackgroundIsolate(intent, countDownLatch);
        return;
      }

      case 4: {
        workcore.WorkManagerCore workManager = (workcore.WorkManagerCore) target;
        String uuid = ((UUID) argument).toString();
        uuid.getClass();
        workutils.WorkCanceller.cancel(uuid, workManager);
        return;
      }

      case 2: {
        executors.ThreadConfig config = (executors.ThreadConfig) target;
        Runnable runnable = (Runnable) argument;
        // The priority and, if set, the StrictMode policy are applied to the current thread before
        // the task runs and are not restored afterwards.
        android.os.Process.setThreadPriority(config.priority);
        StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
        if (threadPolicy != null) {
          StrictMode.setThreadPolicy(threadPolicy);
        }
        runnable.run();
        return;
      }

      case 18: {
        Runnable runnable = (Runnable) target;
        workutils.CompletionTracker completionTracker = (workutils.CompletionTracker) argument;
        try {
          runnable.run();
        } finally {
          completionTracker.finish();
        }
        return;
      }

      case 25: {
        workcore.ExecutionTracker executionTracker = (workcore.ExecutionTracker) target;
        workmodel.WorkIdentity workId = (workmodel.WorkIdentity) argument;
        synchronized (executionTracker.lock) {
          ArrayList listeners = executionTracker.listeners;
          // Each listener is told the work was executed, with false as the flag, while the
          // tracker's lock is held.
          int size = listeners.size();
          int index = 0;
          while (index < size) {
            Object listener = listeners.get(index);
            index++;
            ((workcore.ExecutionListener) listener).onExecuted(workId, false);
          }
        }
        return;
      }

      case 28: {
        BackgroundWorker backgroundWorker = (BackgroundWorker) target;
        jobs.JobRequest request = (jobs.JobRequest) argument;
        // A new engine host is created and stored first; if a worker plugin is registered in it,
        // the plugin and this worker are linked to each other.
        backgroundWorker.engine = new engine.EngineHost(backgroundWorker.applicationContext);
        engine.EngineHost host = backgroundWorker.engine;
        if (host != null) {
          plugins.RegisteredPlugin plugin = (plugins.RegisteredPlugin) ((HashMap) host.pluginRegistry.plugins).get(workerplugin.WorkerPlugin.class);
          workerplugin.WorkerPlugin workerPlugin;
          if (plugin instanceof workerplugin.WorkerPlugin) {
            workerPlugin = (workerplugin.WorkerPlugin) plugin;
          } else {
            workerPlugin = null;
          }
          if (workerPlugin != null) {
            backgroundWorker.workerPlugin = workerPlugin;
            workerPlugin.worker = backgroundWorker;
          }
        }
        Context context = backgroundWorker.applicationContext;
        context.getClass();
        // The dispatcher handle is read from the plugin's private preferences, with -1 when none
        // was saved; a handle with no callback information ends the work with a failure result.
        long callbackHandle = context.getSharedPreferences("flutter_workmanager_plugin", Context.MODE_PRIVATE).getLong("dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY", -1L);
        FlutterCallbackInformation lookupCallbackInformation = FlutterCallbackInformation.lookupCallbackInformation(callbackHandle);
        if (lookupCallbackInformation == null) {
          new IllegalStateException("Failed to resolve Dart callback for handle ".concat(String.valueOf(callbackHandle)));
          backgroundWorker.applicationContext.getClass();
          futures.FutureCompleter completer = backgroundWorker.completer;
          if (completer != null) {
            completer.complete(new outcome.FailureResult());
          }
          return;
        }
        // Without a Dart task in the input data, the work also ends with a failure result and no
        // Dart code is started.
        if (backgroundWorker.workerParams.inputData.getString("dev.fluttercommunity.workmanager.DART_TASK") == null) {
          new IllegalStateException("Dart task is null");
          backgroundWorker.applicationContext.getClass();
          futures.FutureCompleter completer = backgroundWorker.completer;
          if (completer != null) {
            completer.complete(new outcome.FailureResult());
          }
          return;
        }
        String bundlePath = request.details.bundlePath;
        Map unmodifiableMap = Collections.unmodifiableMap(backgroundWorker.workerParams.inputData.values);
        unmodifiableMap.getClass();
        workmodel.DataMaps.toData(unmodifiableMap);
        backgroundWorker.applicationContext.getClass();
        engine.EngineHost currentHost = backgroundWorker.engine;
        if (currentHost != null) {
          backgroundWorker.flutterApi = new api.BackgroundApi(Objects.requireNonNull(currentHost.dartExecutor.messenger));
          // Starts the Dart callback from the app's assets and bundle path on the host's executor.
          currentHost.dartExecutor.executeCallback(new bridge.ChannelCall(backgroundWorker.applicationContext.getAssets(), bundlePath, lookupCallbackInformation, 0));
          Handler handler = backgroundWorker.handler;
          // A 30 second timeout is set up on the worker's handler before Dart is told the channel
          // is ready.
          support.WorkRunner runner = new support.WorkRunner(handler, new WorkerTimeout(7, backgroundWorker));
          backgroundWorker.timeoutRunner = runner;
          // Starts the 30 second timeout only once.
          if (runner.started.compareAndSet(false, true)) {
            handler.postDelayed(runner.timeoutTask, 30000L);
          }
          api.BackgroundApi flutterApi = backgroundWorker.flutterApi;
          if (flutterApi == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("flutterApi");
            throw null;
          }
          workmodel.PairCallback onInitialized = new workmodel.PairCallback(11, runner, backgroundWorker);
          String suffix = flutterApi.channelSuffix;
          StringBuilder sb = new StringBuilder();
          sb.append("dev.flutter.pigeon.workmanager_platform_interface.WorkmanagerFlutterApi.backgroundChannelInitialized");
          // The suffix is appended after a dot only when it is non-empty; for example, suffix "a"
          // gives the base name followed by ".a", and an empty suffix leaves the base name alone.
          sb.append(suffix.length() > 0 ? ".".concat(suffix) : "");
          String channelName = sb.toString();
          // Sends no arguments; the reply callback later uses the runner and the worker held by
          // onInitialized.
          new bridge.ChannelCall(flutterApi.messenger, channelName, api.BackgroundApi.CODEC.getValue(), 10).send(null, new support.ReplyCallback(10, onInitialized, channelName));
        }
        return;
      }

      case 9: {
        results.ResultHolder holder = (results.ResultHolder) target;
        holder.result.success(argument);
        return;
      }

      case 20: {
        support.ValueSupplier supplier = (support.ValueSupplier) target;
        async.ResultSource resultSource = (async.ResultSource) argument;
        try {
          // Whatever compute() returns completes the source, and any Exception it throws completes
          // it with that error.
          resultSource.setResult(supplier.compute());
        } catch (Exception e) {
          resultSource.setError(e);
        }
        return;
      }

      case 6:
        AudioSwitchManager.selectDevice((AudioSwitchManager) target, (Class) argument);
        return;

      case 7:
        AnyThreadResult.success((AnyThreadResult) target, argument);
        return;

      default: {
        workcore.WorkManagerCore workManager = (workcore.WorkManagerCore) target;
        String tag = (String) argument;
        // Default case: builds live work info for the tag from a query over the four work tables,
        // maps it through INFO_MAPPER on the task runner, and has a mediator observe it forever.
        workmodel.WorkSpecStore specStore = workManager.workDatabase.workSpecDao();
        specStore.getClass();
        observe.ChangeTracker changeTracker = specStore.database.changeTracker();
        String[] tableNames = {"WorkTag", "WorkProgress", "workspec", "workname"};
        workmodel.WorkSpecQuery query = new workmodel.WorkSpecQuery(tag, specStore, 1);
        changeTracker.tables.verify(tableNames);
        store.DatabaseContext dbContext = changeTracker.context;
        dbContext.getClass();
        observe.QueryLiveData liveData = new observe.QueryLiveData((WorkDatabase_Impl) dbContext.database, dbContext, tableNames, query);
        ComponentCallback mapper = workmodel.WorkSpecMappers.INFO_MAPPER;
        support.WorkRunner runner = workManager.taskRunner;
        Object lock = new Object();
        MediatorLiveData mediator = new MediatorLiveData();
        linkedmap.LinkedEntryMap sources = new linkedmap.LinkedEntryMap();
        mediator.sources = sources;
        workutils.MappingObserver observer = new workutils.MappingObserver(runner, lock, mapper, mediator);
        MediatorLiveData.Source source = new MediatorLiveData.Source(liveData, observer);
        // Adds the source unless it is already present, linking it at the tail.
        linkedmap.MapEntry entry = sources.find(liveData);
        if (entry != null) {
          existing = entry.value;
        } else {
          linkedmap.MapEntry added = new linkedmap.MapEntry(liveData, source);
          sources.size++;
          linkedmap.MapEntry tail = sources.tail;
          if (tail == null) {
            sources.head = added;
          } else {
            tail.next = added;
            added.previous = tail;
          }
          sources.tail = added;
        }
        MediatorLiveData.Source existingSource = (MediatorLiveData.Source) existing;
        // Re-adding the same live data with a different observer is rejected; the same observer is
        // accepted.
        if (existingSource != null && existingSource.observer != observer) {
          throw new IllegalArgumentException("This source was already added with the different observer");
        } else {
          // A new source is attached to the live data right away only while the mediator has
          // active observers.
          if (existingSource == null && mediator.activeCount > 0) {
            liveData.addObserver(source);
          }
          workmodel.ValueCallback onChanged = new workmodel.ValueCallback(tag, 22);
          // observeForever keeps this observer registered without any lifecycle owner, so the tag
          // callback gets every mapped update.
          mediator.observeForever(new workerplugin.ObserverAdapter(onChanged));
        }
        return;
      }
    }
  }
}
