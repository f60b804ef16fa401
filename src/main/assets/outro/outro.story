outro/%d.png
3
3
