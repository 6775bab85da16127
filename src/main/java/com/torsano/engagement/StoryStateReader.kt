/*
 * Returns, on each call, the story held in the host quiz fragment's story view model data.
 */
package com.torsano.engagement

                    class StoryStateReader(private val host: QuizFragment) : () -> Any? {
                        override fun invoke(): Any? {
                            val vm = host.storyViewModel
                            return vm.storyData.story
                        }
                    }
