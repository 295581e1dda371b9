{
 "total": 20,
 "page": 2,
 "cates": [
  {
   "title": "Cartoon 11",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/kids11.js",
   "score": 7.7,
   "def": "0"
  },
  {
   "title": "Cartoon 12",
   "img": "http://videos.example/img/poster_red.png",
   "url": "http://videos.example/hdv/detail/kids12.js",
   "score": 8.4,
   "def": "1"
  },
  {
   "title": "Cartoon 13",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/kids13.js",
   "score": 9.1,
   "def": "0"
  },
  {
   "title": "Cartoon 14",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/kids14.js",
   "score": 9.8,
   "def": "0"
  },
  {
   "title": "Cartoon 15",
   "img": "http://videos.example/img/poster_red.png",
   "url": "http://videos.example/hdv/detail/kids15.js",
   "score": 5.5,
   "def": "1"
  }
 ]
}
