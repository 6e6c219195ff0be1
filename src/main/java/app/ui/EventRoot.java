/*
 * Lets PasswordEnter switch extended mode on after a matching password.
 */
package app.ui;

public interface EventRoot  {
	void setExtendedMode(boolean OnOff);
}
