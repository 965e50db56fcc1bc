/*
 * Declares the single method that hands a SubscriptionActivity over to have its dependencies
 * filled in.
 */
package skin.editor.minecraft.common.subscription.presentation;

public interface SubscriptionActivity_GeneratedInjector {
  void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
