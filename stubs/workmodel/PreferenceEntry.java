// Stand-in for WorkManager's stored preference: a key and a long.
package workmodel;

public final class PreferenceEntry {
  public final String key;
  public final Long value;

  public PreferenceEntry(String key, long value) {
    this.key = key;
    this.value = value;
  }
}
