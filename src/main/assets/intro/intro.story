intro/%d.png
3
3
