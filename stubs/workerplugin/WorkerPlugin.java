// Stand-in for the workmanager plugin, given the worker it runs for.
package workerplugin;

public final class WorkerPlugin implements plugins.RegisteredPlugin {
  public dev.fluttercommunity.workmanager.BackgroundWorker worker;
}
