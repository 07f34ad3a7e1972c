// Stand-in for an ad SDK's bidding wrapper (not served here under this name).
package common;

/** An ad won at cpm; the winner is told its price. */
public class BiddingAd {
    public Ad ad;
    private double cpm;

    public Number getCpm() {
        return cpm;
    }

    public interface Ad {
        void sendWinNotification(int price);
    }
}
