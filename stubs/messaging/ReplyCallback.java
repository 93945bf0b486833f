// Stand-in: host reply callback, the project's ResultReporter.
package messaging;

public interface ReplyCallback extends reporting.ResultReporter {
}
