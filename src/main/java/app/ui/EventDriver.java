package app.ui;

/**
 * Driver calls TimeoutResponce after ten unanswered polls or an interrupt.
 */
public interface EventDriver  {
	void ResponceManager(byte[] data);
	void TimeoutResponce();
	void ProgressLogo(String data);
}
