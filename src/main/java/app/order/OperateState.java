package app.order;

/**
 * Marks a fresh order operation; a new one replaces the last when the user starts another.
 */
public class OperateState {
}
