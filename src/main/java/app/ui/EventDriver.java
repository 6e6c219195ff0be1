package app.ui;

/**
 * Driver calls TimeoutResponce after ten unanswered polls, an interrupt or a failed send or read.
 */
public interface EventDriver  {
	void ResponceManager(byte[] data);
	void TimeoutResponce();
	void ProgressLogo(String data);
}
