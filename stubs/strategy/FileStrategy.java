// Stand-in for OkDownload's ProcessFileStrategy role (the download engine, not served here under this name).
package strategy;

/** Implemented by ListenerHub, whose createProcessStream is the strategy's one job; it declares no abstract member. */
public interface FileStrategy {
}
