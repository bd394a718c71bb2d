package springbean;

import component.SpringCall;

/**
 * The callback that runs once a user has logged in (or at once in single-user mode). The Spring
 * context names the implementation under the id "SuccessfulLogin".
 */
public abstract class SuccessfulLogin extends SpringCall {
}
