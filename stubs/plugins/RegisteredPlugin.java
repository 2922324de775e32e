// Stand-in for a Flutter plugin registered with an engine.
package plugins;

public interface RegisteredPlugin {
}
