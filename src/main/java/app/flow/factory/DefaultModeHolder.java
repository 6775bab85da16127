/*
 * Supplies the QuizData.EMPTY constant as the default mode value.
 */
package app.flow.factory;

public final class DefaultModeHolder
{
    public static QuizData getDefaultMode()
    {
        return QuizData.EMPTY;
    }
}
