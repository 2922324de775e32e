// Stand-in for a worker's failed result.
package outcome;

public final class FailureResult {
}
