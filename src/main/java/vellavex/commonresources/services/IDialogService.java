/*
 * Declares four title-and-message dialog operations; question and confirm return a boolean result,
 * while warning and information return nothing.
 */
package vellavex.commonresources.services;

import vellavex.obfuscate.annotation.Keep;
import vellavex.obfuscate.annotation.KeepPublicProtectedClassMembers;

@Keep
@KeepPublicProtectedClassMembers
public interface IDialogService
{
  public boolean openQuestionDialog(
    String title,
    String message);

  public boolean openConfirmDialog(
    String title,
    String message);

  public void openWarningDialog(
    String title,
    String message);

  public void openInformationDialog(
    String title,
    String message);
}
