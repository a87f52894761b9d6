// Stand-in for the com.jxzy.task task SDK: its main page, shown in the money tab. The stand-in
// has no tasks, so the page is empty.
package com.jxzy.task

import androidx.fragment.app.Fragment

class TaskMainFragment : Fragment()
